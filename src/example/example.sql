insert into TableParentesco values (1, 'Mãe');
insert into Individuo values (1, 'Ana Silva', '210000001', '910000001', null, 'ana@example.org', 'ana@uni.example.org', 'Maria Silva', '930000001', 1),
  (2, 'Bruno Costa', '210000002', null, null, null, null, null, null, null),
  (3, 'Carlos Dias', null, null, null, null, null, null, null, null),
  (4, 'Diana Esteves', '210000004', null, null, null, null, 'Eva Esteves', '930000004', null);
insert into Cursos values (1, 'Engenharia Informática'), (2, 'Gestão');
insert into Alunos values (1, 100, 1), (1, 101, 1), (2, 200, 2), (3, 300, 3);
insert into Funcionarios values (40, 4);
insert into ContactosTemporarios values (1, '201920', 'Residência', '220000001'), (1, '201920', 'Trabalho', '220000002'),
  (1, '201819', 'Residência antiga', '220000009'), (4, '201920', 'Gabinete', '220000004');
insert into PendingSurveys values (1, 1, 101, null, true), (1, 2, 200, null, false), (1, null, null, 40, false);
